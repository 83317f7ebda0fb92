// Stand-in for Material's HideBottomViewOnScrollBehavior (com.google.android.material.behavior.HideBottomViewOnScrollBehavior):
// h the running slide animator.
package com.google.android.material.behavior;

import android.animation.Animator;

public class HideBottomViewOnScrollBehavior {
    public Animator h;
}
