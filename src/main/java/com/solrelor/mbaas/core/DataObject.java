/*
 * Generic model on BaseModel; only the JSON constructor sets fieldNames, to the four system
 * fields.
 */
package com.solrelor.mbaas.core;

import java.util.Arrays;

import org.json.JSONObject;

import base.BaseModel;

public class DataObject extends BaseModel {
    /**
     * className goes unused here, since the parent's no-argument constructor runs instead.
     */
    public DataObject(String className) {
        super();
    }

    public DataObject(String className, JSONObject object) {
        super(className, object);
        String[] names = new String[]{"objectId", "acl", "createDate", "updateDate"};
        this.fieldNames = Arrays.asList(names);
    }
}
