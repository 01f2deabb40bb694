// Stand-in for the Zopim live chat SDK's chat screen: a plain view; it hands its host (a ChatListener)
// the chat, then tells it that the chat started.
package com.zopim.android.sdk.prechat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import com.zopim.android.sdk.api.ZopimChat;

public class ZopimChatFragment extends Fragment {
    public static ZopimChatFragment newInstance(ZopimChat.SessionConfig config) {
        return new ZopimChatFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof ChatListener) {
            ChatListener listener = (ChatListener) getActivity();
            listener.onChatLoaded(ZopimChat.resume(requireActivity()));
            listener.onChatInitialized();
        }
    }
}
