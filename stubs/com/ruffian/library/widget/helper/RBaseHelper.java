/*
 * Stand-in for the RWidgetHelper library (com.ruffian.library.widget.helper), written from this
 * app's calls: per-corner radii of a view's background. A shape (GradientDrawable) background
 * gets the radii; a plain colour background (or none) is replaced by a rounded shape of that
 * colour; other backgrounds are left as they are. A radius of -1 (any negative value) means "not
 * set" and leaves that corner square.
 */
package com.ruffian.library.widget.helper;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RBaseHelper {
    private final View view;
    private float topLeft = -1;
    private float topRight = -1;
    private float bottomRight = -1;
    private float bottomLeft = -1;

    public RBaseHelper(View view) {
        this.view = view;
    }

    public RBaseHelper setCornerRadiusTopLeft(float radius) {
        topLeft = radius;
        apply();
        return this;
    }

    public RBaseHelper setCornerRadiusTopRight(float radius) {
        topRight = radius;
        apply();
        return this;
    }

    public RBaseHelper setCornerRadiusBottomLeft(float radius) {
        bottomLeft = radius;
        apply();
        return this;
    }

    public RBaseHelper setCornerRadiusBottomRight(float radius) {
        bottomRight = radius;
        apply();
        return this;
    }

    private void apply() {
        float tl = Math.max(0, topLeft);
        float tr = Math.max(0, topRight);
        float br = Math.max(0, bottomRight);
        float bl = Math.max(0, bottomLeft);
        float[] radii = {tl, tl, tr, tr, br, br, bl, bl};
        Drawable current = view.getBackground();
        if (current instanceof GradientDrawable) {
            GradientDrawable shape = (GradientDrawable) current.mutate();
            shape.setCornerRadii(radii);
            view.invalidate();
        } else if (current == null || current instanceof ColorDrawable) {
            GradientDrawable shape = new GradientDrawable();
            if (current != null) {
                shape.setColor(((ColorDrawable) current).getColor());
            }
            shape.setCornerRadii(radii);
            view.setBackground(shape);
        }
    }
}
