/*
 * Stand-in for the Baidu navigation SDK, written from this app's calls: the parameters of a route
 * guide page.
 */
package com.baidu.navisdk.adapter.struct;

import android.os.Bundle;

public class BNGuideConfig {
    private final Bundle params;

    BNGuideConfig(Bundle params) {
        this.params = params;
    }

    public static class Builder {
        private Bundle params = new Bundle();

        public Builder params(Bundle params) {
            this.params = params;
            return this;
        }

        public BNGuideConfig build() {
            return new BNGuideConfig(params);
        }
    }
}
