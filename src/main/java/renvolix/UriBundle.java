/*
 * Named item list that keeps five media lists plus extra data, and collects every Uri from those
 * lists into allUris, without duplicates and in first-seen order. copyFiltered builds a reduced
 * copy in which only items selected by SemanticVersion entries survive. The second and fifth lists
 * become empty in that copy. EMPTY is a shared instance with all lists empty.
 */
package renvolix;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class UriBundle extends NamedItemList {

  /**
   * The null here is the overrides value. The name is empty and the enabled flag is false.
   */
  public static final UriBundle EMPTY =
      new UriBundle("", Collections.EMPTY_LIST, Collections.EMPTY_LIST, Collections.EMPTY_LIST,
              Collections.EMPTY_LIST, Collections.EMPTY_LIST, Collections.EMPTY_LIST,
              null, Collections.EMPTY_LIST, false, Collections.EMPTY_MAP, Collections.EMPTY_LIST);

  public final List allUris;
  public final List firstImages;
  public final List secondImages;
  public final List thirdImages;
  public final List fourthImages;
  public final List fifthImages;
  public final List optionalList;
  public final Map mapField;
  public final List trailing;
  public final MediaFormat3 overrides;

  public UriBundle(
      String theName,
      List theVasItems,
      List theDpActions,
      List trackingEvents,
      List thirdImages,
      List fowImages,
      List fifthImages,
      MediaFormat3 theShowOverlay,
      List theCulturalAlerts,
      boolean theHasLottery,
      Map items,
      List extraMetadata) {
    super(theName, theVasItems, theHasLottery);

    // The first list holds PrimaryUriItem entries and the other four hold SecondaryUriItem
    // entries. The contains check keeps the first occurrence only. For example, [a, b] followed by
    // [b, c] gives [a, b, c].
    ArrayList<Uri> uris = new ArrayList<>();
    for (int i = 0; i < theDpActions.size(); i++) {
      Uri uri = ((PrimaryUriItem) theDpActions.get(i)).uri;
      if (!uris.contains(uri)) {
        uris.add(uri);
      }
    }
    addUris(trackingEvents, uris);
    addUris(thirdImages, uris);
    addUris(fowImages, uris);
    addUris(fifthImages, uris);
    this.allUris = Collections.unmodifiableList(uris);

    // unmodifiableList wraps the caller's list as a view rather than copying it, so later changes
    // by the caller show through these fields.
    this.firstImages = Collections.unmodifiableList(theDpActions);
    this.secondImages = Collections.unmodifiableList(trackingEvents);
    this.thirdImages = Collections.unmodifiableList(thirdImages);
    this.fourthImages = Collections.unmodifiableList(fowImages);
    this.fifthImages = Collections.unmodifiableList(fifthImages);
    this.overrides = theShowOverlay;
    // Only this list may be null. Every other list and the map are wrapped or iterated, so a null
    // there throws NullPointerException.
    this.optionalList = theCulturalAlerts == null ? null : Collections.unmodifiableList(theCulturalAlerts);
    this.mapField = Collections.unmodifiableMap(items);
    this.trailing = Collections.unmodifiableList(extraMetadata);
  }

  public static void addUris(List theActiveDp, ArrayList result) {
    for (int i = 0; i < theActiveDp.size(); i++) {
      Uri uri = ((SecondaryUriItem) theActiveDp.get(i)).uri;
      if (!result.contains(uri)) {
        result.add(uri);
      }
    }
  }

  /**
   * Keeps the item at index i when some entry has minor equal to type and patch equal to i,
   * preserving item order. For example, items [x, y, z], type 1 and entries {minor 1, patch 2} and
   * {minor 0, patch 0} give [z].
   */
  public static ArrayList filterByType(List items, int type, List entries) {
    ArrayList result = new ArrayList<>(entries.size());
    for (int entryIndex = 0; entryIndex < items.size(); entryIndex++) {
      Object item = items.get(entryIndex);
      for (int j = 0; j < entries.size(); j++) {
        SemanticVersion indexEntry = (SemanticVersion) entries.get(j);
        if (indexEntry.minor == type && indexEntry.patch == entryIndex) {
          result.add(item);
          break;
        }
      }
    }
    return result;
  }

  /**
   * The first, third and fourth lists are filtered under groups 0, 1 and 2. The second and fifth
   * become empty. Name, items, overrides, the optional list, enabled, map and trailing are passed
   * through, and allUris is rebuilt from the kept entries.
   */
  @Override
  public final Object copyFiltered(List theItems) {
    return new UriBundle(
        name, items,
        filterByType(firstImages, 0, theItems),
            Collections.EMPTY_LIST,
        filterByType(thirdImages, 1, theItems),
        filterByType(fourthImages, 2, theItems),
            Collections.EMPTY_LIST,
        overrides,
        optionalList,
        enabled,
        mapField,
        trailing);
  }
}
