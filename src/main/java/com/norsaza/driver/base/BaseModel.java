package com.norsaza.driver.base;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Base of the models: holds the IRepositoryManager (mRepositoryManager) through which they obtain
 * the Retrofit services; onDestroy releases it.
 */
public class BaseModel extends com.jess.arms.mvp.BaseModel {

    public BaseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
