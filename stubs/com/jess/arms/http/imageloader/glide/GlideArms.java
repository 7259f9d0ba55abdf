// Stand-in for the MVPArms framework, written from this app's calls: the Glide entry point (Glide's request manager for an activity).
package com.jess.arms.http.imageloader.glide;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class GlideArms {

    private GlideArms() {
    }

    /**
     * Requests tied to the activity's lifecycle.
     */
    @NonNull
    public static RequestManager with(@NonNull Activity activity) {
        if (activity instanceof FragmentActivity) {
            return Glide.with((FragmentActivity) activity);
        }
        return Glide.with(activity);
    }
}
