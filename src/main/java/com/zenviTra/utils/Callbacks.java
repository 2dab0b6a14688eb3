/*
 * Groups callback interfaces that let a caller pass events back to its owner: link, phone, email,
 * video and loading events from a detail view, an activity-result notice, network connectivity
 * changes and a video-player error. Each is a static nested interface and can be implemented
 * without an instance of Callbacks.
 */
package com.zenviTra.utils;

public class Callbacks {

    public interface DetailViewItemCallBack {
        void sendCall(String phoneNumber);
        void sendEmail(String emailAddress);
        void showTableView(String fullTableData);
        void hyperLinkClicked(String url);
        void termsIsAgreed(boolean isAgreed);
        void viewVideo(String key);
        void showUrlnWebView(String url);
        /**
         * errorCode is a plain int, so the sender and the receiver must agree on which codes it
         * carries.
         */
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
