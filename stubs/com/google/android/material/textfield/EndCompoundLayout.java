// Stand-in for Material's EndCompoundLayout (com.google.android.material.textfield.EndCompoundLayout): its end-icon delegate (b).
package com.google.android.material.textfield;

public class EndCompoundLayout {
    public EndIconDelegate delegate = new EndIconDelegate();

    public EndIconDelegate b() {
        return delegate;
    }
}
