/*
 * A holder whose four fields are set once in the constructor and only read afterwards. Nothing
 * checks type, so values other than 0 and 1 are stored as given.
 */
package tool.kit.core.model;

/**
 * A row of content: type 0 is a status row, whose value "1" means on; type 1 is a custom row
 * that shows its extra text.
 */
public class ContentItem {
    private String title;
    /**
     * Null for the custom rows in AdaptersTest; only status rows give it meaning.
     */
    private String value;
    private int type;
    private String extra;

    public ContentItem(String title, String value, int type, String extra) {
        this.title = title;
        this.value = value;
        this.type = type;
        this.extra = extra;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    public String getExtra() {
        return extra;
    }
}
