package tool.kit.core;

import com.altevio.xsscsj.R;

/**
 * Icons of the status rows.
 */
public final class DrawableRes {
    public static final int statusOn = R.drawable.status_on;
    public static final int statusOff = R.drawable.status_off;

    private DrawableRes() {}
}
