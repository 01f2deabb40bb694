// Stand-in for the Zopim live chat SDK's chat log screen: a plain list of the chat's messages; it
// hands its host (a ChatListener) the chat.
package com.zopim.android.sdk.chatlog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.prechat.ChatListener;

public class ZopimChatLogFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText(String.join("\n", ZopimChat.resume(requireActivity()).getMessages()));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof ChatListener) {
            ((ChatListener) getActivity()).onChatLoaded(ZopimChat.resume(requireActivity()));
        }
    }
}
