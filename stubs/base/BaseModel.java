// Stand-in for the NCMB SDK's base data class (named base.BaseModel in the decompiled source tree),
// which is not available here; the tree's NCMB classes (DataObject, Role, FileRecord) extend it.
// Holds the object's fields as JSON, the names of its known fields and of its protected fields.
package base;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BaseModel {
    protected final String className;
    protected JSONObject json;
    protected List<String> fieldNames = new ArrayList<>();
    protected Set<String> protectedFields = new HashSet<>();

    public BaseModel() {
        this.className = null;
        this.json = new JSONObject();
    }

    /** object is used as the field store itself (a new empty one when null). */
    public BaseModel(String className, JSONObject object) {
        this.className = className;
        this.json = object != null ? object : new JSONObject();
    }
}
