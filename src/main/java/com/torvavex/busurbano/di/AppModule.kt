/*
 * Builds the app-wide objects Hilt injects: executors, the Realm database service, a Retrofit
 * client for real-time data, the analytics instance and a location service. Each provider marked
 * @Singleton is created once, on first request, and then reused, with Hilt supplying the
 * application context.
 */
package com.torvavex.busurbano.di

import android.content.Context
import com.google.android.gms.location.LocationServices
import com.google.firebase.analytics.FirebaseAnalytics
import com.torvavex.busurbano.api.RealTimeService
import com.torvavex.busurbano.services.AppExecutors
import com.torvavex.busurbano.services.CoroutineAppExecutors
import com.torvavex.busurbano.services.LocationService
import com.torvavex.busurbano.services.RealmDatabaseService
import com.torvavex.busurbano.util.ApiResponseCallAdapterFactory
import com.torvavex.busurbano.util.HtmlConverterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Singleton
    @Provides
    fun provideAppExecutors(@ApplicationContext appContext: Context): AppExecutors {
        return AppExecutors()
    }

    fun provideCoroutineAppExecutor(@ApplicationContext appContext: Context,
                                    appExecutors: AppExecutors) = CoroutineAppExecutors(appExecutors)

    /**
     * The service is built with the application context, so it outlives any single activity.
     */
    @Singleton
    @Provides
    fun provideRealmDatabaseService(@ApplicationContext appContext: Context,
                                    coroutineAppExecutors: CoroutineAppExecutors) = RealmDatabaseService(appContext, coroutineAppExecutors)

    @Singleton
    @Provides
    fun provideRealTimeService(@ApplicationContext appContext: Context): RealTimeService {
        val interceptor = HttpLoggingInterceptor()
        // BASIC logs only the request line and the response code, size and timing, not headers or
        // bodies.
        interceptor.level = HttpLoggingInterceptor.Level.BASIC

        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()

        // Responses are parsed from HTML by HtmlConverterFactory and call results are wrapped by
        // ApiResponseCallAdapterFactory; relative paths in RealTimeService resolve against the
        // base URL, which Retrofit requires to end in a slash.
        return Retrofit.Builder()
                        .baseUrl("http://info.transit-operator.example/qr-demo-paradas/")
                        .addConverterFactory(HtmlConverterFactory())
                        .addCallAdapterFactory(ApiResponseCallAdapterFactory())
                        .client(client)
                        .build()
                        .create(RealTimeService::class.java)
    }

    @Singleton
    @Provides
    fun provideAnalyticsService(@ApplicationContext appContext: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(appContext)
    }

    @Singleton
    @Provides
    fun provideLocationService(@ApplicationContext appContext: Context): LocationService {
        // Location reads go through the fused location provider client built from the application
        // context.
        return LocationService(LocationServices.getFusedLocationProviderClient(appContext))
    }
}
