/*
 * Extends Callable with two callbacks: one takes no argument, the other takes the result type R.
 */
package jalsania.util.background_threading;

import java.util.concurrent.Callable;

public interface RunnableCallable<R> extends Callable<R> {
    void onPreExecute();

    void onPostExecute(R outcome);
}
