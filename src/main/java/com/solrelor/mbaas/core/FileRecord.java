/*
 * Holds file metadata in BaseModel's inherited json. The constructor clears three entries, marks
 * acl as protected and points fieldNames at a shared static list. importFields then merges a
 * caller's JSON object into that json.
 */
package com.solrelor.mbaas.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseModel;

public final class FileRecord extends BaseModel {
    public static final List<String> fileFieldNames;

    static {
        fileFieldNames = Arrays.asList(new String[]{"fileName", "fileData", "mimeType", "fileSize", "createDate", "updateDate", "acl"});
    }

    public FileRecord() throws NCMBException {
        super();
        try {
            // With org.json, putting a null value removes the key instead of storing a JSON null.
            this.json.put("fileName", null);
        }
        catch(JSONException e) {
            // Failures for fileName and fileData become unchecked exceptions, while an acl failure
            // becomes a checked NCMBException with code E400004.
            throw new IllegalArgumentException(e.getMessage());
        }

        try {
            this.json.put("fileData", null);
        }
        catch(JSONException e) {
            throw new IllegalArgumentException(e.getMessage());
        }

        try {
            this.json.put("acl", null);
        }
        catch(JSONException e) {
            throw new NCMBException("E400004", e.getMessage());
        }

        this.protectedFields.add("acl");
        // Every instance shares this list, and Arrays.asList makes it fixed-size.
        this.fieldNames = FileRecord.fileFieldNames;
    }

    /**
     * A null object does nothing, and incoming keys overwrite existing ones. The caller's object
     * is changed too: {"createDate":"X"} gains "updateDate":"X" before the copy.
     */
    public final void importFields(JSONObject object) throws NCMBException {
        if(object != null) {
            try {
                // Fall back to the creation date when no update date is given
                if(object.has("createDate")) {
                    if(!object.has("updateDate")) {
                        object.put("updateDate", object.getString("createDate"));
                    }
                }

                Iterator iterator = object.keys();
                while(iterator.hasNext()) {
                    Object key = iterator.next();
                    this.json.put(((String)key), object.get(((String)key)));
                }

                return;
            }
            catch(JSONException e) {
                // Keys copied before the failure stay in json.
                throw new NCMBException("E400001", e.getMessage());
            }
        }
    }
}
