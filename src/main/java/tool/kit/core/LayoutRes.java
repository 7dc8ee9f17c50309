package tool.kit.core;

import com.altevio.xsscsj.R;

/**
 * Layouts of the adapters' rows.
 */
public final class LayoutRes {
    public static final int ritListItem = R.layout.rit_list_item;
    public static final int choiceListItem = R.layout.choice_list_item;
    public static final int titleSubtitleItem = R.layout.title_subtitle_item;
    public static final int statusItem = R.layout.status_item;

    private LayoutRes() {}
}
