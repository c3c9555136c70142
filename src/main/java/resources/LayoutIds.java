/*
 * Re-exports six layout ids from app.resources2.R under camelCase names. Each constant equals the
 * R field it is assigned from.
 */
package resources;

import app.resources2.R;

public final class LayoutIds {
    public static final int card = R.layout.card;
    public static final int compatTextPair = R.layout.compat_text_pair;
    public static final int linearIconTexts = R.layout.linear_icon_texts;
    public static final int linearImageTexts = R.layout.linear_image_texts;
    public static final int singleText = R.layout.single_text;
    public static final int textRecycler = R.layout.text_recycler;
}
