/*
 * Lists four edit menu actions: edit, delete, zoom and time.
 */
package renvolix;

public enum EditMenuAction {
    EDIT,
    DELETE,
    ZOOM,
    TIME;

    EditMenuAction() {
    }

}
