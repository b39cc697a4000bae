/*
 * Role model built from JSON under the class name "role", with fieldNames set to one static list
 * of seven role fields.
 */
package com.solrelor.mbaas.core;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import base.BaseModel;

public final class Role extends BaseModel {
    public static final List<String> roleFieldNames;

    static {
        roleFieldNames = Arrays.asList(new String[]{"objectId", "roleName", "belongRole", "belongUser", "acl", "createDate", "updateDate"});
    }

    public Role(JSONObject object) {
        super("role", object);
        this.fieldNames = Role.roleFieldNames;
    }
}
