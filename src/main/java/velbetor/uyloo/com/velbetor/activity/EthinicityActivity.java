/*
 * Shows a list of options passed in the launching intent under "data", titles the screen from the
 * integer "code" extra, and hands the list back as the result when the done menu item is tapped.
 * onCreate reads the code, picks the title, loads the list and calls setData, which builds an
 * EthinicityBloodGroupAdapter from that list and the code. The list given to the adapter is the
 * same reference put into the result intent, so the caller gets back whatever state the adapter's
 * items are in. Leaving with the home button sets no result.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.adaptor.EthinicityBloodGroupAdapter;
import velbetor.uyloo.com.velbetor.models.PrimaryModel;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;

import com.galbeto.velbetor.R;

import java.util.ArrayList;

public class EthinicityActivity extends BaseActivity {

    private RecyclerView rvList;
    private Toolbar toolbar;
    /**
     * Selects the title and is passed on to the adapter; when the extra is missing it is 0, no
     * branch in onCreate matches, and the list stays null.
     */
    private int code;
    /**
     * Shared by the adapter and the result intent built in onOptionsItemSelected.
     */
    ArrayList<PrimaryModel> primaryModels ;
    private EthinicityBloodGroupAdapter adapter;
    private VelbetorSharedPreference preference;
    private LinearLayout llNoInternet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ethinicity);
        preference=VelbetorSharedPreference.getInstance(this);
        toolbar= (Toolbar) findViewById(R.id.toolbar);
        addToolBar(toolbar);
        addBackButton();
        code=getIntent().getIntExtra("code",0);
        findViews();

        // Every branch loads the same "data" extra and only the title differs, for example code
        // 405 gives "Select Smoke"; a code not listed here leaves the list unloaded and nothing
        // shown.
        if(code==303||code==403){
            primaryModels=getIntent().getParcelableArrayListExtra("data");
            getSupportActionBar().setTitle("Select Blood Group");
            setData();
        } else if(code==302||code==402){
            getSupportActionBar().setTitle("Select Ethnicity");
            primaryModels=getIntent().getParcelableArrayListExtra("data");;
            setData();
        }
        else if(code==404){
            getSupportActionBar().setTitle("Select Relationship");
            primaryModels=getIntent().getParcelableArrayListExtra("data");;
            setData();
        }
        else if(code==405){
            getSupportActionBar().setTitle("Select Smoke");
            primaryModels=getIntent().getParcelableArrayListExtra("data");;
            setData();
        }
        else if(code==406){
            getSupportActionBar().setTitle("Select Drink");
            primaryModels=getIntent().getParcelableArrayListExtra("data");;
            setData();
        }
        else if(code==407){
            getSupportActionBar().setTitle("Select Zodiac");
            primaryModels=getIntent().getParcelableArrayListExtra("data");;
            setData();
        }
        else if(code==408){
            getSupportActionBar().setTitle("Select Gender");
            primaryModels=getIntent().getParcelableArrayListExtra("data");;
            setData();
        }
        else if(code==409){
            getSupportActionBar().setTitle("Select Interested In");
            primaryModels=getIntent().getParcelableArrayListExtra("data");;
            setData();
        }
    }
    private void findViews() {

        rvList = (RecyclerView) findViewById(R.id.rvList);
        llNoInternet=(LinearLayout)findViewById(R.id.llNoInternet);

    }

    private void setData() {
        // Clearing the adapter first means a null or empty list leaves the RecyclerView blank.
        rvList.setAdapter(null);
        if (primaryModels != null && primaryModels.size() > 0) {

            // The code goes to the adapter as well as choosing the title.
            adapter = new EthinicityBloodGroupAdapter(primaryModels,code);
            rvList.setAdapter(adapter);
            rvList.setLayoutManager(new LinearLayoutManager(this));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Returns the list under "data" with RESULT_OK; if no branch loaded a list, the extra
            // carries null.
            case R.id.nav_done:
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("data", primaryModels);
                setResult(RESULT_OK, intent);
                finish();
                break;
            // onBackPressed finishes without calling setResult, so the caller sees
            // RESULT_CANCELED.
            case android.R.id.home:
                onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing before inflating keeps the menu items from being added twice when the menu is
        // rebuilt.
        menu.clear();
        getMenuInflater().inflate(R.menu.ethinicity_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
