/*
 * A two-argument suspend lambda that RadioFetchTask launches on the main dispatcher after a failed
 * fetch. It hides the progress indicator and shows the reload button. create builds a fresh copy
 * bound to the same activity, invoke runs that copy at once, and invokeSuspend does the work
 * without ever suspending.
 */
package app.player.ui;

import android.view.View;
import android.widget.Button;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyvavex.radiomarocpro.MainActivity;
import com.cyvavex.radiomarocpro.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body run after a failed fetch: hides the progress and shows Reload.
 */
public final class LoadErrorTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public LoadErrorTask(MainActivity activity, Continuation<? super LoadErrorTask> completion) {
        // Arity 2 matches Function2: the receiver and the continuation.
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>)(Continuation)new LoadErrorTask(this.activity, (Continuation) completion);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The new copy runs, not this instance, so each launch starts from fresh state.
        LoadErrorTask task = (LoadErrorTask)(Continuation)this.create(obj, (Continuation<?>)obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends, so invoke can return Unit directly.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here, before any view changes.
        ResultKt.throwOnFailure(obj);
        ((CircularProgressIndicator)this.activity.findCachedView(R.id.progressBar)).setVisibility(View.GONE);
        ((Button)this.activity.findCachedView(R.id.img_reload_btn)).setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
