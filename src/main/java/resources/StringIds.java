package resources;

import app.resources2.R;

/**
 * Maps string resource ids from app.resources2.R to local names for receipts, claim labels, claim
 * statuses and row hints.
 */
public final class StringIds {
    public static final int image_receipt = R.string.image_receipt;
    /**
     * This constant holds the id of the pdf_file_type resource.
     */
    public static final int pdf_extension = R.string.pdf_file_type;
    public static final int claim_id_label = R.string.claim_number;
    /**
     * The four status constants hold the ids of the resources whose names end in _caps.
     */
    public static final int status_ready_for_action = R.string.ready_for_action_caps;
    public static final int status_paid = R.string.paid_caps;
    public static final int status_in_progress = R.string.in_progress_caps;
    public static final int status_incomplete = R.string.incomplete_info_caps;
    public static final int selectableHint = R.string.select_hint;
    public static final int itemActionHint = R.string.row_hint;
    public static final int selectedLabel = R.string.selected_label;
    public static final int selectIconSuffix = R.string.select_icon_suffix;
    public static final int editIconSuffix = R.string.edit_icon_suffix;
}
