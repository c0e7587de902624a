/*
 * Wraps a caller-supplied Task in an AsyncTask so that its doWork method runs off the main thread.
 */
package com.miletro.android;

import android.os.AsyncTask;

/**
 * Gives an easy way to do background tasks on Android
 */
class AsyncUtils {

    public static abstract class Task {
        public abstract Integer doWork();
    }

    private static class StaticAsyncTask extends AsyncTask<Void, Void,Integer> {

        private Task task;

        StaticAsyncTask(Task task) {
            this.task = task;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            return task.doWork();
        }
    }

    /**
     * Creates a new AsyncTask on each call, because an AsyncTask instance can execute only once.
     */
    static void doInBackground(Task task) {
        new StaticAsyncTask(task).execute();
    }
}
