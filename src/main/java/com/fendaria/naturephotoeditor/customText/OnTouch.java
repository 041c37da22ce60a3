/*
 * A single-method callback whose implementer decides what removeBorder clears.
 */
package com.fendaria.naturephotoeditor.customText;

public interface OnTouch {
    void removeBorder();
}
