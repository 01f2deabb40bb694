/*
 * Shows the user's saved addresses in a list and lets them add, edit or pick one, acting as the
 * passive view for AddressBookPresenter. injectDependencies builds a Dagger component once,
 * injects the presenter, adapter, layout manager and intent creator, then wires up the
 * RecyclerView. initPresenters reads the launching activity's intent for a supplied address list
 * and the geocode flag, hands both to the presenter and registers it. Clicks from the button and
 * the adapter go to the presenter, which calls back into the show/hide methods and into
 * addAddress, editAddress or selectAddress. Address screens are started for a result, and a
 * successful add, delete or update makes the presenter fetch again.
 */
package com.renvalio.app.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalio.api.data.consumer.Address;
import com.renvalio.app.IntentCreator;
import com.renvalio.app.R;
import com.renvalio.app.mvp.PresenterFragment;
import com.renvalio.app.ui.address.di.AddressBookModule;
import com.renvalio.app.ui.address.di.DaggerAddressBookFragmentComponent;
import com.renvalio.app.ui.address.di.JEAddressBookFragmentComponent;
import com.renvalio.app.ui.address.view.AddressBookView;
import com.renvalio.app.util.DispatcherAddressMapper;
import com.renvalio.app.wrapper.AddressListWrapper;
import com.renvalio.dispatcher.Dispatcher;

import java.util.List;

import javax.inject.Inject;

public class AddressBookFragment extends PresenterFragment
        implements AddressBookView, AddressBookListAdapter.AddressBookListener {

    /**
     * Shared by addAddress and editAddress and checked in onActivityResult, so results from other
     * screens started by this fragment are ignored.
     */
    public static final int ADDRESS_ACTIVITY_REQUEST_CODE = 987;

    @BindView(R.id.fragment_address_book)
    RelativeLayout relativeLayoutBase;

    @BindView(R.id.address_book_progress)
    ProgressBar progress;

    @BindView(R.id.list_address_book)
    RecyclerView addressBookList;

    @BindView(R.id.button_add_new_address)
    Button addNewAddressButton;

    @Inject
    AddressBookPresenter presenter;

    @Inject
    AddressBookListAdapter listAdapter;

    @Inject
    RecyclerView.LayoutManager layoutManager;

    @Inject
    IntentCreator intentCreator;

    @BindView(R.id.address_book_no_addresses)
    LinearLayout noAddressesView;

    private JEAddressBookFragmentComponent component;

    /**
     * Uses addressBookList, so bind() must already have bound the views when injectDependencies
     * calls this.
     */
    private void setUpAddressList(){
        addressBookList.setAdapter(listAdapter);
        addressBookList.setLayoutManager(layoutManager);
    }

    @Override
    public void addAddress(Boolean requireGeocodeableAddress) {
        // Passing a null address is what separates adding from editAddress, which passes the
        // existing address. The geocode flag comes from the presenter unchanged.
        startActivityForResult(intentCreator.newAddressActivityIntent(getContext(), null, requireGeocodeableAddress, false), ADDRESS_ACTIVITY_REQUEST_CODE);
    }

    @Override
    protected void bind(View layoutView) {
        ButterKnife.bind(this, layoutView);
    }

    @Override
    public void editAddress(Address address, Boolean requireGeocodeableAddress) {
        startActivityForResult(intentCreator.newAddressActivityIntent(getContext(), address, requireGeocodeableAddress, false), ADDRESS_ACTIVITY_REQUEST_CODE);
    }

    @Override
    public void hideAddNewAddressButton() {
        // INVISIBLE rather than GONE keeps the button's space in the layout while it is hidden.
        addNewAddressButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideAddressBook() {
        addressBookList.setVisibility(View.GONE);
    }

    @Override
    public void hideEmptyAddresses() {
        noAddressesView.setVisibility(View.GONE);
        // Gravity is reset so the list lays out normally; showEmptyAddresses sets it to CENTER for
        // the empty message.
        relativeLayoutBase.setGravity(Gravity.NO_GRAVITY);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenters() {
        presenter.setView(this);

        // Map the dispatcher's address wrapper to the app's address list
        Dispatcher.AddressBook.Args.AddressWrapper wrapper =
                ((AddressBookActivity) getContext()).getIntent()
                    .getParcelableExtra("com.renvalio.app.IntentCreator.EXTRA_ADDRESSES");
        // The mapped wrapper can be null; that case is checked just below.
        AddressListWrapper addresses = new DispatcherAddressMapper().map(wrapper);


        // If the intent carried no list, the presenter is given none, so it fetches addresses
        // itself when it resumes.
        if(addresses != null) {
            presenter.setAddresses(addresses.getAddresses());
        }
        // A missing extra reads as false, so there is no geocodeable requirement unless the caller
        // asks for one.
        boolean geocodeableRequirementResult = ((AddressBookActivity) getContext()).getIntent()
                .getBooleanExtra("com.renvalio.app.IntentCreator.EXTRA_GEOCODE_ADDRESS_VALIDATION", false);
        presenter.setRequireGeocodeableAddress(geocodeableRequirementResult);

        // Registration comes last, after the presenter already has its view, any supplied list and
        // the flag.
        getPresenterManager().registerPresenter("AddressBookFragment.KeyPresenter", presenter);
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();

        // The component is built only on the first call and reused afterwards, but inject and list
        // setup run on every call.
        if (component == null) {
            component = DaggerAddressBookFragmentComponent.builder()
                    .jEPresenterFragmentComponent(getPresenterFragmentComponent())
                    .addressBookModule(new AddressBookModule(getActivity(), this, getContext().getResources()))
                    .build();
        }

        component.inject(this);
        setUpAddressList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the address screen this fragment launched is handled.
        // Cancelled results and other request codes are left alone.
        if(requestCode == ADDRESS_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            switch((Dispatcher.AddressBook.Args.AddressAction)data.getSerializableExtra("com.renvalio.app.IntentCreator.EXTRA_ADDRESS_ACTION")) {
                case ADD:
                case DELETE:
                // Any change to the stored addresses triggers a fresh fetch. The on-screen list
                // updates when the presenter receives the response.
                case UPDATE:
                    presenter.requestAddresses();
                    break;
                // Other actions, such as SELECT, need no refetch.
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.button_add_new_address)
    public void onAddNewAddress() {
        presenter.onAddNewAddressClicked();
    }

    @Override
    public void onClickAddress(Address address) {
        presenter.onAddressSelected(address);
    }

    @Override
    public void onClickAddressEdit(Address address) {
        presenter.onAddressEditClicked(address);
    }

    @Override
    public void selectAddress(Address address) {
        // Returns the picked address to whoever started the activity. The action is SELECT, and
        // the address is mapped back to the dispatcher's form before the activity finishes.
        Intent resultData = new Intent();
        resultData.putExtra("com.renvalio.app.IntentCreator.EXTRA_ADDRESS_ACTION", Dispatcher.AddressBook.Args.AddressAction.SELECT);
        resultData.putExtra("com.renvalio.app.IntentCreator.EXTRA_ADDRESS", new DispatcherAddressMapper().map(address));
        getActivity().setResult(Activity.RESULT_OK, resultData);
        getActivity().finish();
    }

    @Override
    public void showAddNewAddressButton() {
        addNewAddressButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddressBook(List<Address> addresses) {
        // The adapter redraws every row with the new list, and then the list is made visible.
        listAdapter.setAddresses(addresses);
        addressBookList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyAddresses() {
        noAddressesView.setVisibility(View.VISIBLE);
        relativeLayoutBase.setGravity(Gravity.CENTER);
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_address_book;
    }

}
