package renvolix;

public interface TrackListener extends BottomSheetHost {
}
