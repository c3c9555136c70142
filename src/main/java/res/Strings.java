/*
 * Gives payee form string resource ids from app.resources2.R local names.
 */
package res;

import app.resources2.R;

public final class Strings {
    public static final int invalidNameCharacters = R.string.name_special_characters;
    /**
     * This constant holds the nameRequiredSpecialCharacters resource id, not an address resource.
     */
    public static final int invalidAddressCharacters = R.string.nameRequiredSpecialCharacters;
    public static final int payeeTitle = R.string.add_payee;
    public static final int payeeConfirmButton = R.string.save_button_label;
    public static final int invalidFormMessage = R.string.invalid_form_error;
    public static final int editPayeeTitle = R.string.edit_payee_title;
}
