package com.renvalio.helpcentre.network;

import com.renvalio.helpcentre.model.bot.Conversation;
import com.renvalio.helpcentre.model.bot.Message;
import com.renvalio.helpcentre.model.bot.MessageSet;
import com.renvalio.helpcentre.model.bot.ResourceResponse;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The bot's Direct Line REST API. BotApiHolder adds the bearer token to every call.
 */
public interface BotApi {

    @POST("v3/directline/conversations")
    Observable<Conversation> startConversation();

    @POST("v3/directline/conversations/{conversationId}/activities")
    Observable<ResourceResponse> sendMessage(@Path("conversationId") String conversationId, @Body Message message);

    /**
     * A null watermark asks for every activity of the conversation.
     */
    @GET("v3/directline/conversations/{conversationId}/activities")
    Observable<MessageSet> getMessages(@Path("conversationId") String conversationId, @Query("watermark") String watermark);
}
