/*
 * Binds ShowRecommendCodeContract.Model to ShowRecommendCodeModel, so requests for the contract
 * receive that model directly.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.ShowRecommendCodeContract;
import com.norsaza.driver.mvp.model.ShowRecommendCodeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ShowRecommendCodeModule {

    @Binds
    abstract ShowRecommendCodeContract.Model bindShowRecommendCodeModel(ShowRecommendCodeModel model);
}
