/*
 * Names six dependents screen string resource ids from app.resources2.R. Some local names differ
 * from their resource names, for example dependentsTitle and action_my_dependents.
 */
package resources;

import app.resources2.R;

public final class Strings {
    public static final int selectDependentTitle = R.string.select_dependent_title;
    public static final int addDependent = R.string.add_dependent_title;
    public static final int dependentsTitle = R.string.action_my_dependents;
    public static final int primaryRelationship = R.string.primary_relationship;
    public static final int noCardDependents = R.string.no_card_dependents;
    public static final int noDependents = R.string.no_dependents;
}
