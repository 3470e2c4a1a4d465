package cn.ralmevex.entranceguard.ui.fragment.home;

/**
 * Holds the promotion fetched for the home screen: whether one was got, its type (1 red packet,
 * 2 discount) and its id.
 */
public class PromoteDialog {

    private static boolean getSuccess;
    private static Integer promoteType;
    private static Integer promoteId;

    public static boolean isGetSuccess() {
        return getSuccess;
    }

    public static Integer getPromoteType() {
        return promoteType;
    }

    public static Integer getPromoteId() {
        return promoteId;
    }
}
