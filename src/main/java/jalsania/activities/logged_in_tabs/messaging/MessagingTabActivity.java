/*
 * Hosts the messaging tab: a swipe-to-refresh thread list backed by MessagingViewModel, with
 * fragments added over the container to open a thread or write a new one. On create and on every
 * new intent it first looks for a push notification naming a thread; if there is one, the view
 * model fetches and then opens that thread, otherwise a plain fetch runs. The activity acts as
 * both the adapter's selection listener and the refetch listener handed to those fragments, so
 * they can reload the list.
 */
package jalsania.activities.logged_in_tabs.messaging;

import jalsania.activities.logged_in_tabs._tab_generic.TabActivity;
import jalsania.activities.logged_in_tabs.messaging.new_thread.NewThreadFragment;
import jalsania.activities.logged_in_tabs.messaging.selected_thread.MessageThreadFragment;
import jalsania.webservice._old_services.models.MessageThread;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evneza.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The user's message threads. Tapping one opens it ({@link MessageThreadFragment}); the button starts a new one
 * ({@link NewThreadFragment}). A push about a new message starts this tab with extras "id" (the thread) and
 * "isFromNotification".
 */
public class MessagingTabActivity extends TabActivity implements MessageThreadSelectionListener, RefetchMessageThreadsListener {

    MessagingViewModel vm;
    SwipeRefreshLayout swipeRefreshLayout;
    FloatingActionButton newThreadButton;

    @Override
    public int contentViewLayoutResourceId() {
        return R.layout.activity_messaging_tab;
    }

    @Override
    public int navigationMenuItemId() {
        return R.id.tab_messaging;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        vm = ViewModelProviders.of(this).get(MessagingViewModel.class);
        // Rebuilt on every onCreate and stored in the view model, because the fetch task delivers
        // its results to whatever adapter is stored there; the new adapter holds this activity as
        // context and listener.
        vm.threadAdapter = new MessageThreadAdapter(this, this);

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Messages");

        RecyclerView threadsRecyclerView = findViewById(R.id.message_threads_listView);
        threadsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider, null));
        threadsRecyclerView.addItemDecoration(dividerItemDecoration);
        threadsRecyclerView.setAdapter(vm.threadAdapter);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        // Pulling down starts a fetch; the spinner follows isRefreshing, which the fetch task sets
        // true when it starts and false when it ends.
        swipeRefreshLayout.setOnRefreshListener(() -> vm.fetchMessageThreads(this));
        vm.getIsRefreshing().observe(this, isRefreshing -> swipeRefreshLayout.setRefreshing(isRefreshing));

        newThreadButton = findViewById(R.id.new_thread_button);
        newThreadButton.setOnClickListener(v -> {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // add rather than replace keeps the thread list underneath; Back pops the new fragment
            // off the stack.
            fragmentTransaction.add(R.id.container, NewThreadFragment.newInstance(this)).addToBackStack(null).commit();
        });

        // Exactly one fetch starts here: when handleNotification returns true it has already
        // started its own fetch.
        if (!handleNotification(getIntent())) {
            vm.fetchMessageThreads(this);
        }
    }

    /**
     * @return whether the intent came from a push naming a thread (which is then fetched and opened)
     */
    private boolean handleNotification(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return false;
        }

        Bundle bundle = intent.getExtras();
        // -1 marks a missing id; an intent with isFromNotification true but no id is treated as an
        // ordinary launch.
        long threadId = bundle.getLong("id", -1L);
        if (bundle.getBoolean("isFromNotification", false) && threadId != -1L) {
            vm.fetchMessageThreadsFromNotification(this, this, threadId);
            return true;
        }
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent, so later reads of it see these extras
        // rather than those of the launch.
        setIntent(intent);
        if (!handleNotification(intent)) {
            vm.fetchMessageThreads(this);
        }
    }

    @Override
    public void onMessageThreadSelected(MessageThread messageThread) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.add(R.id.container, MessageThreadFragment.newInstance(this, messageThread)).addToBackStack(null).commit();
    }

    @Override
    public void onRefetchMessageThreads() {
        vm.fetchMessageThreads(this);
    }
}
