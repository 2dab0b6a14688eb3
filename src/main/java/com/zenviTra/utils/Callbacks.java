package com.zenviTra.utils;

/**
 * Only a holder: nested interfaces are implicitly static, so each is implemented as Callbacks.Name
 * without a Callbacks instance.
 */
public class Callbacks {

    public interface DetailViewItemCallBack {
        void sendCall(String contactNUmber);
        void sendEmail(String contactMailID);
        void showTableView(String tableName);
        void hyperLinkClicked(String url);
        void termsIsAgreed(boolean isAgreed);
        void viewVideo(String key);
        void showUrlnWebView(String url);
        void downloadVideoError(int position);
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
