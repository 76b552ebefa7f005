/*
 * Shows and edits the signed-in account: name and e-mail are read from MyAccountViewModel and
 * saved through it, a change-password fragment is pushed onto the back stack, and sign out is
 * confirmed in a dialog. Industry, secondary industry and fleet size are spinners whose first
 * entry is a placeholder, so spinner position p maps to list index p - 1 for industries. Two
 * LiveData streams, the industry options and the saved selection, both refill the spinners through
 * showSelectedIndustryOption, which does nothing until the selection has arrived. Each spinner
 * listener compares the chosen item with the saved selection and writes to the view model only
 * when they differ.
 */
package jalsania.activities.logged_in_tabs.my_account;

import jalsania.activities.logged_in_tabs._tab_generic.TabActivity;
import jalsania.database.entities.industry.options.PrimaryIndustry;
import jalsania.database.entities.industry.options.SecondaryIndustry;
import jalsania.database.entities.industry.selected_industry_option.SelectedIndustryOption;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.evneza.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * The signed in user's account: name and e-mail address, change password, the company's industry and fleet size,
 * and sign out.
 */
public class MyAccountTabActivity extends TabActivity implements AccountActionListener {

    /** first entry of the industry and fleet size choices while none is chosen */
    private static final String NOT_SET = "Not set";
    /** first entry of the secondary industry choices: no secondary industry */
    private static final String NONE = "None";

    /**
     * Scoped to this activity; ChangePasswordFragment obtains the same instance through
     * requireActivity().
     */
    MyAccountViewModel vm;

    EditText nameEdit;
    EditText emailEdit;
    Button saveAccountInfoButton;
    Spinner industrySpinner;
    Spinner secondaryIndustrySpinner;
    Spinner fleetSizeSpinner;

    /**
     * Industry options as last delivered; industrySpinner position p shows industries.get(p - 1),
     * with position 0 being NOT_SET.
     */
    private List<PrimaryIndustry> industries = new ArrayList<>();
    /**
     * Saved selection; null until the first value arrives, and every spinner handler ignores
     * selections while it is null.
     */
    private SelectedIndustryOption selectedIndustryOption;
    /**
     * fleetSizes.get(p) is the entry at fleet size spinner position p, with NOT_SET at position 0.
     */
    private List<String> fleetSizes;

    @Override
    public int contentViewLayoutResourceId() {
        return R.layout.activity_my_account_tab;
    }

    @Override
    public int navigationMenuItemId() {
        return R.id.tab_my_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        vm = ViewModelProviders.of(this).get(MyAccountViewModel.class);

        // ---- Account info ----

        nameEdit = findViewById(R.id.account_name_edit);
        emailEdit = findViewById(R.id.account_email_edit);
        // getName joins first and last name with a space, so trim drops the space left when the
        // last name is empty, e.g. "Ann " becomes "Ann".
        nameEdit.setText(vm.getName().trim());
        emailEdit.setText(vm.getEmail());

        saveAccountInfoButton = findViewById(R.id.save_account_info_button);
        saveAccountInfoButton.setOnClickListener(v -> {
            String name = nameEdit.getText().toString().trim();
            String email = emailEdit.getText().toString().trim();
            if (name.isEmpty() || email.isEmpty()) {
                Toast.makeText(this, "Please enter your name and email address", Toast.LENGTH_SHORT).show();
                return;
            }
            // Disabled until onAccountActionCompleted re-enables it, so one save runs at a time.
            saveAccountInfoButton.setEnabled(false);
            // The activity is both the context and the listener for the result.
            vm.saveAccountInfo(this, email, name, this);
        });

        Button changePasswordButton = findViewById(R.id.change_password_button);
        changePasswordButton.setOnClickListener(v -> {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // Added over R.id.container and recorded on the back stack, so the fragment's cancel
            // and success paths can pop it.
            transaction.add(R.id.container, ChangePasswordFragment.newInstance()).addToBackStack(null).commit();
        });

        // ---- Industry and fleet size ----

        industrySpinner = findViewById(R.id.industry_spinner);
        secondaryIndustrySpinner = findViewById(R.id.secondary_industry_spinner);
        fleetSizeSpinner = findViewById(R.id.fleet_size_spinner);

        fleetSizes = new ArrayList<>();
        fleetSizes.add(NOT_SET);
        // NOT_SET is prepended so the resource array's entries sit at positions 1 onward.
        fleetSizes.addAll(Arrays.asList(getResources().getStringArray(R.array.fleet_size_options)));
        fleetSizeSpinner.setAdapter(spinnerAdapter(fleetSizes));

        // The handlers can also fire for selections made in code below; each one compares with
        // selectedIndustryOption before writing anything.
        industrySpinner.setOnItemSelectedListener(new OnSelected(this::onIndustrySelected));
        secondaryIndustrySpinner.setOnItemSelectedListener(new OnSelected(this::onSecondaryIndustrySelected));
        fleetSizeSpinner.setOnItemSelectedListener(new OnSelected(this::onFleetSizeSelected));

        vm.getIndustryOptions().observe(this, options -> {
            // A null options list becomes empty, so the spinner shows only NOT_SET.
            industries = options == null ? new ArrayList<>() : options;
            List<String> names = new ArrayList<>();
            names.add(NOT_SET);
            for (PrimaryIndustry industry : industries) {
                names.add(industry.getOptionName());
            }
            industrySpinner.setAdapter(spinnerAdapter(names));
            // Reapplies the saved selection to the freshly set adapter; without it the spinner
            // would stay on its first entry.
            showSelectedIndustryOption();
        });
        vm.getSelectedIndustryOption().observe(this, option -> {
            // Either observer may fire first; both call showSelectedIndustryOption, so the
            // spinners reflect whichever value arrives last.
            selectedIndustryOption = option;
            showSelectedIndustryOption();
        });

        // ---- Sign out ----

        Button signOutButton = findViewById(R.id.sign_out_button);
        signOutButton.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.JalsaniaModalTheme));
            builder.setTitle("Sign Out")
                    .setMessage("Are you sure you want to sign out?")
                    .setPositiveButton(R.string.ok, (dialog, id) -> vm.signOut(this))
                    .setNegativeButton(R.string.cancel, (dialog, id) -> {
                    });
            builder.create().show();
        });
    }

    /**
     * Wraps the strings in an adapter using the platform's simple spinner item and dropdown
     * layouts.
     */
    private ArrayAdapter<String> spinnerAdapter(List<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * Shows the saved industry, secondary industry and fleet size in the spinners.
     */
    private void showSelectedIndustryOption() {
        if (selectedIndustryOption == null) {
            return;
        }
        // 0 when the saved name is not among industries, for example before the options arrive,
        // which selects NOT_SET.
        int primaryIndex = indexOfIndustry(selectedIndustryOption.getPrimaryOptionName());
        // Skipped while the industry spinner has no adapter yet.
        if (industrySpinner.getAdapter() != null && primaryIndex < industrySpinner.getAdapter().getCount()) {
            industrySpinner.setSelection(primaryIndex);
        }
        // Position 0 means no industry and leaves only NONE; otherwise position 2, say, maps to
        // industries.get(1).
        showSecondaryIndustries(primaryIndex == 0 ? null : industries.get(primaryIndex - 1));

        // indexOf gives -1 for a fleet size not in the list, which Math.max turns into 0, the
        // NOT_SET entry.
        int fleetSizeIndex = fleetSizes.indexOf(selectedIndustryOption.getFleetSizeOptionName());
        fleetSizeSpinner.setSelection(Math.max(fleetSizeIndex, 0));
    }

    /**
     * Rebuilds the secondary spinner for the given industry with NONE first, preselecting the
     * saved secondary name if it is listed.
     */
    private void showSecondaryIndustries(PrimaryIndustry industry) {
        List<String> names = new ArrayList<>();
        names.add(NONE);
        int selectedIndex = 0;
        if (industry != null && industry.getSecondaryIndustries() != null) {
            for (SecondaryIndustry secondaryIndustry : industry.getSecondaryIndustries()) {
                names.add(secondaryIndustry.getOptionName());
                if (selectedIndustryOption != null && secondaryIndustry.getOptionName().equals(selectedIndustryOption.getSecondaryOptionName())) {
                    // names.size() - 1 is the position of the entry just added, e.g. the second
                    // secondary industry sits at position 2.
                    selectedIndex = names.size() - 1;
                }
            }
        }
        secondaryIndustrySpinner.setAdapter(spinnerAdapter(names));
        secondaryIndustrySpinner.setSelection(selectedIndex);
        // Disabled when only NONE is listed: no industry, or one with no secondary industries.
        secondaryIndustrySpinner.setEnabled(names.size() > 1);
    }

    /** 0 when none (NOT_SET), else the industry's position + 1 */
    private int indexOfIndustry(String name) {
        // With industries [A, B], the name of B gives 2 and an unknown name gives 0.
        for (int i = 0; i < industries.size(); i++) {
            if (industries.get(i).getOptionName().equals(name)) {
                return i + 1;
            }
        }
        return 0;
    }

    private void onIndustrySelected(int position) {
        // NOT_SET at position 0 never clears a saved industry, and positions past the list are
        // ignored.
        if (selectedIndustryOption == null || position == 0 || position > industries.size()) {
            return;
        }
        PrimaryIndustry industry = industries.get(position - 1);
        // Reselecting the saved industry writes nothing, which also absorbs the selection made by
        // showSelectedIndustryOption.
        if (industry.getOptionName().equals(selectedIndustryOption.getPrimaryOptionName())) {
            return;
        }
        // a new industry starts without a secondary industry
        vm.updateSelectedIndustryOption(industry, null);
    }

    private void onSecondaryIndustrySelected(int position) {
        // The primary industry is read from the other spinner's current position, not from the
        // saved selection.
        int primaryIndex = industrySpinner.getSelectedItemPosition();
        if (selectedIndustryOption == null || primaryIndex <= 0 || primaryIndex > industries.size()) {
            return;
        }
        PrimaryIndustry industry = industries.get(primaryIndex - 1);
        // Ignored while the primary spinner shows an industry other than the saved one, since the
        // secondary list then belongs to an unsaved industry.
        if (!industry.getOptionName().equals(selectedIndustryOption.getPrimaryOptionName())) {
            return;
        }
        SecondaryIndustry secondaryIndustry = null;
        // Position 0 (NONE) or an out-of-range position leaves secondaryIndustry null, meaning no
        // secondary industry.
        if (position > 0 && industry.getSecondaryIndustries() != null && position <= industry.getSecondaryIndustries().size()) {
            secondaryIndustry = industry.getSecondaryIndustries().get(position - 1);
        }
        String secondaryName = secondaryIndustry == null ? null : secondaryIndustry.getOptionName();
        // Objects.equals treats two nulls as equal, so picking NONE when none is saved writes
        // nothing.
        if (!Objects.equals(secondaryName, selectedIndustryOption.getSecondaryOptionName())) {
            vm.updateSelectedIndustryOption(industry, secondaryIndustry);
        }
    }

    private void onFleetSizeSelected(int position) {
        // NOT_SET at position 0 never clears a saved fleet size.
        if (selectedIndustryOption == null || position == 0) {
            return;
        }
        String fleetSize = fleetSizes.get(position);
        // Written only when it differs from the saved value, so restoring the saved selection
        // triggers no update.
        if (!fleetSize.equals(selectedIndustryOption.getFleetSizeOptionName())) {
            vm.updateFleetSizeOption(fleetSize);
        }
    }

    @Override
    public void onAccountActionCompleted(boolean success, String message) {
        // Re-enables the button disabled by the account info save and shows the result message,
        // whether or not it succeeded.
        saveAccountInfoButton.setEnabled(true);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Carries only the selected position, letting each spinner route to a method reference.
     */
    private interface PositionSelected {
        void onSelected(int position);
    }

    /**
     * Adapts AdapterView.OnItemSelectedListener to PositionSelected; a cleared selection is
     * ignored.
     */
    private static class OnSelected implements AdapterView.OnItemSelectedListener {
        private final PositionSelected positionSelected;

        OnSelected(PositionSelected positionSelected) {
            this.positionSelected = positionSelected;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            positionSelected.onSelected(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
