package com.zenviTra.utils;

/**
 * Only a holder: nested interfaces are implicitly static, so each is implemented as Callbacks.Name
 * without a Callbacks instance.
 */
public class Callbacks {

    public interface DetailViewItemCallBack {
        void sendCall(String phoneNumber);
        void sendEmail(String emailAddress);
        void showTableView(String fullTableData);
        void hyperLinkClicked(String url);
        void termsIsAgreed(boolean isAgreed);
        void viewVideo(String key);
        void showUrlnWebView(String url);
        void downloadVideoError(int errorCode);
        void goBack();
        void loadingCompleted();
    }

    public interface onActivityResultCallback{
        void onActivityResult();
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }

    public interface YoutubeErrrorCallBack{
        void youtubeError();

    }
}
