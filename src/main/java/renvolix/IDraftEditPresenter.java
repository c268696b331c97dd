package renvolix;

/**
 * What the draft list screen asks of its presenter: read the drafts, delete one, update one.
 */
public interface IDraftEditPresenter {
    void loadDraftEditData();

    void deleteDraftEditData(int position, DraftItem item);

    void updateDraftEditData(int position, DraftItem item);
}
