package app.functions;

import android.content.Context;
import android.os.Handler;

import app.callbacks.MainThreadInitializer;

import common.DisciplineController;

import core.AuthTokenProvider;

import http.HttpClient;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

import tasks.TaskCompletionSource;

/**
 * Sets up a client for HTTPS cloud functions from a project id, a region or origin, and a context
 * provider, along with an HTTP client, an executor and a URL template. A region argument that
 * parses as a URL is kept as the origin, and the region is then fixed to us-central1. Only the
 * first instance built in the process posts a MainThreadInitializer to the main looper. The static
 * initTask is the lock for that one-time check.
 */
public class CloudFunctions {

    public final ContextProvider contextProvider;

    public static boolean initialized = false;

    public static final TaskCompletionSource<Void> initTask = new TaskCompletionSource<>();

    public final DisciplineController executor;


    public final String region;

    public final String origin;

    public final String projectId;
    public final HttpClient httpClient;

    public String urlTemplate;

    public CloudFunctions(AuthTokenProvider options,
                                          Context applicationContext,
                                          String projectId,
                                          String region,
                                          ContextProvider contextProvider) {
        // The first two slots join with a hyphen to form the host prefix, and the third slot is
        // the path.
        urlTemplate = "https://%1$s-%2$s.cloudfunctions.net/%3$s";
        httpClient = new HttpClient(new HttpClient.Builder());
        executor = new DisciplineController(17);
        this.contextProvider = Objects.requireNonNull(contextProvider, "null reference");
        this.projectId = Objects.requireNonNull(projectId, "null reference");

        boolean isUrl = false;
        try {
            // Parsing is used only as a test: a value with a protocol prefix parses, while a bare
            // name such as europe-west1 throws MalformedURLException and stays the region.
            new URL(region);
            isUrl = true;
        } catch (MalformedURLException e) {
            // Not a URL, so the value is taken as a region name.
        }
        if (isUrl) {
            this.region = "us-central1";
            this.origin = region;
        } else {
            this.region = region;
            this.origin = null;
        }

        // Checking and setting the flag under one lock means concurrent constructors cannot both
        // post the initializer.
        synchronized(initTask) {
            if (initialized) {
                return;
            }

            initialized = true;
        }

        Runnable initializer = new MainThreadInitializer(applicationContext);
        // Posting defers the initializer to the main thread, so it runs after the constructor
        // returns, not during it.
        new Handler(applicationContext.getMainLooper()).post(initializer);
    }


}
