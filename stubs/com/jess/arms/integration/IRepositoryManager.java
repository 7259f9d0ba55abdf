// Stand-in for the MVPArms framework, written from this app's calls: gives the models their Retrofit services.
package com.jess.arms.integration;

import androidx.annotation.NonNull;

public interface IRepositoryManager {

    /**
     * The Retrofit implementation of the service interface, made once and reused.
     */
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
