package zenvavik.bikephotoeditor.Modal;

/**
 * One overlay of the edit screen: its grid thumbnail and the full image laid over the photo.
 */
public class overlayModel {
    private int thum;
    private int overlay;

    /**
     * Both are drawable resource ids: thum for the grid, overlay for the photo.
     */
    public overlayModel(int thum, int overlay) {
        this.thum = thum;
        this.overlay = overlay;
    }

    public int getThum() {
        return thum;
    }

    public int getOverlay() {
        return overlay;
    }
}
