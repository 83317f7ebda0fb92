// Stand-in for Material's CarouselLayoutManager (com.google.android.material.carousel.CarouselLayoutManager): n0 refreshes the
// keyline state.
package com.google.android.material.carousel;

public interface CarouselLayoutManager {
    void n0();
}
