// Stand-in for jp.iridge.popinfo.sdk.data.PopinfoEventItem from the popinfo SDK, which is not
// available here. One name/value pair attached to a tracked event.
package jp.iridge.popinfo.sdk.data;

public class PopinfoEventItem {
    public final String name;
    public final String value;

    public PopinfoEventItem(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
