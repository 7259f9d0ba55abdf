/*
 * Stand-in for NewbieGuide (com.app.hubert.guide), written from this app's calls: what happens when
 * a highlighted view is tapped through the guide.
 */
package com.app.hubert.guide.model;

import android.view.View;

public class HighlightOptions {
    final View.OnClickListener onClickListener;

    HighlightOptions(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static class Builder {
        private View.OnClickListener onClickListener;

        public Builder setOnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public HighlightOptions build() {
            return new HighlightOptions(onClickListener);
        }
    }
}
