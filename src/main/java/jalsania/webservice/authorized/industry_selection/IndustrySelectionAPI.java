/*
 * Retrofit interface for industry selection: one GET lists the option catalogue, and the
 * "v4/industry" path is shared by a GET that reads the current selection and a POST that replaces
 * it.
 */
package jalsania.webservice.authorized.industry_selection;

import jalsania.database.entities.industry.options.PrimaryIndustry;
import jalsania.database.entities.industry.selected_industry_option.SelectedIndustryOption;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface IndustrySelectionAPI {

    @GET("v4/industry/values")
    Call<List<PrimaryIndustry>> getIndustryOptions();

    @GET("v4/industry")
    Call<SelectedIndustryOption> getSelectedOptionNames();

    /**
     * The body is built from the same SelectedIndustryOption type that the GET above returns.
     */
    @POST("v4/industry")
    Call<Void> postSelectedOption(@Body SelectedIndustryOptionPostBody body);
}
