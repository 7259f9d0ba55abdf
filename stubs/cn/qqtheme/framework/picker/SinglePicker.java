/*
 * Stand-in for AndroidPicker's SinglePicker (cn.qqtheme.framework.picker), written from this app's
 * calls: instead of a wheel, a platform AlertDialog with a single-choice list of the items'
 * toString(); OK reports the chosen item to the OnItemPickListener, Cancel closes it.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class SinglePicker<T> {

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    private final Activity activity;
    private final List<T> items;
    private boolean canceledOnTouchOutside = true;
    private int selectedIndex = 0;
    private OnItemPickListener<T> onItemPickListener;
    private AlertDialog dialog;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = new ArrayList<>(items);
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /** A wheel's wrap-around; a list has no ends to join, so this changes nothing. */
    public void setCycleDisable(boolean cycleDisable) {
    }

    public void setOnItemPickListener(OnItemPickListener<T> onItemPickListener) {
        this.onItemPickListener = onItemPickListener;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        int checked = selectedIndex >= 0 && selectedIndex < labels.length ? selectedIndex : -1;
        dialog = new AlertDialog.Builder(activity)
                .setSingleChoiceItems(labels, checked, (d, which) -> selectedIndex = which)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (onItemPickListener != null && selectedIndex >= 0 && selectedIndex < items.size()) {
                        onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
