package com.cynobex.cynobex.api;

import com.cynobex.cynobex.config.CynobexConfig;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Builds the Retrofit ApiService on the configured API URL, which must end with a slash.
 */
@Module
public class ApiModule {

    public ApiModule() {
    }

    /**
     * JSON keys come from fields only: a field's name, or its @JsonProperty name. Getters, is-getters
     * and setters are not looked at, so request classes without getters (ScoreQPRequest) send every
     * field, package-private response fields (QuestUnlockResponse) are filled, and a method such as
     * is_valid() adds no second key beside its field. The empty ScoreChallengeRequest still
     * serializes, and keys the classes do not declare are skipped on read.
     */
    @Provides
    @Singleton
    public ApiService apiService(CynobexConfig config) {
        ObjectMapper mapper = new ObjectMapper();
        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        mapper.setVisibility(PropertyAccessor.GETTER, JsonAutoDetect.Visibility.NONE);
        mapper.setVisibility(PropertyAccessor.IS_GETTER, JsonAutoDetect.Visibility.NONE);
        mapper.setVisibility(PropertyAccessor.SETTER, JsonAutoDetect.Visibility.NONE);
        mapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(config.getApiUrl())
                .client(new OkHttpClient())
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .build();

        return retrofit.create(ApiService.class);
    }
}
