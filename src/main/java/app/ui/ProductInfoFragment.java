/*
 * Builds a product detail screen on top of CheckoutFragment2, reading a ProductDataItem from the
 * "data" argument in onViewCreated. The product's comma-separated sizes and colors fill two
 * spinners, and quantities 1 to 10 fill a third. Spinner listeners keep selectedSize,
 * selectedColor, selectedQuantity and totalPrice current. The screen shows the image, a read-more
 * description, the price, shipping and total, and the MRP struck through when it is above the
 * price. The buy button is handed to a ClickDispatcher3 built with this fragment.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import app.listeners.ClickDispatcher3;
import app.examo.util.HtmlImageGetter;
import app.examo.util.ReadMoreHelper;
import com.tornevo.core.model.ProductDataItem;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.StringTokenizer;
import timber.log.Timber;

public class ProductInfoFragment extends CheckoutFragment2 {

    public static final int DEFAULT_INDEX = 0;
    /**
     * This mirrors the inherited context: set in onAttach after super and cleared in onDetach.
     * onCreateView and the adapters use it, so they need the fragment attached.
     */
    public Context productContext;
    public ProductDataItem product;
    public ImageView productImage;
    public TextView productName, productPrice, productTotal, shippingPrice, mrpTitle, mrp, quantityChange;
    public Button buyButton;
    public Spinner sizeSpinner, colorSpinner, quantitySpinner;
    public ArrayAdapter sizeAdapter, colorAdapter, quantityAdapter;
    public ArrayList sizeList, colorList, quantityList;
    public String totalPrice, selectedSize, selectedColor;
    public StringTokenizer sizeTokenizer;
    public TextView productDesc;
    /**
     * Starts at "1" to match the first quantity entry before any selection event arrives.
     */
    public String selectedQuantity = "1";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        productContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        productContext = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with a "data" argument holding a ProductDataItem; without
        // arguments, getArguments returns null and this line throws.
        product = (ProductDataItem) getArguments().get("data");


        sizeList = new ArrayList<String>();
        colorList = new ArrayList<String>();
        quantityList = new ArrayList<String>();

        //fill quantity list
        for (int i = 1; i <= 10; i++) {
            quantityList.add(String.valueOf(i));
        }

        String csv = product.getSizes();
        // StringTokenizer drops empty pieces and each token is trimmed, so "S, ,M" gives "S" and
        // "M". A null sizes string throws NullPointerException.
        sizeTokenizer = new StringTokenizer(csv, ",");
        while (sizeTokenizer.hasMoreTokens()) {
            sizeList.add(sizeTokenizer.nextToken().trim());
        }

        csv = product.getColors();
        // The same tokenizer field is reused for colors, so after this it holds the colors' state,
        // not the sizes'.
        sizeTokenizer = new StringTokenizer(csv, ",");
        while (sizeTokenizer.hasMoreTokens()) {
            colorList.add(sizeTokenizer.nextToken().trim());
        }


        productImage = view.findViewById(R.id.productImage);
        productName = view.findViewById(R.id.productName);
        productDesc = view.findViewById(R.id.productDesc);

        colorSpinner = view.findViewById(R.id.productColor);
        sizeSpinner = view.findViewById(R.id.productSize);

        productTotal = view.findViewById(R.id.productTotal);

        quantitySpinner = view.findViewById(R.id.productQuantity);
        quantityChange = view.findViewById(R.id.quantityChange);

        productPrice = view.findViewById(R.id.productPrice);
        buyButton = view.findViewById(R.id.buyBtn);
        shippingPrice = view.findViewById(R.id.shippingPrice);
        mrpTitle = view.findViewById(R.id.mrp_title);
        mrp = view.findViewById(R.id.mrp);

        colorAdapter = new ArrayAdapter(productContext, android.R.layout.simple_spinner_item, colorList);
        sizeAdapter = new ArrayAdapter(productContext, android.R.layout.simple_spinner_item, sizeList);
        quantityAdapter = new ArrayAdapter(productContext, android.R.layout.simple_spinner_item, quantityList);

        colorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        quantityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sizeSpinner.setAdapter(sizeAdapter);
        colorSpinner.setAdapter(colorAdapter);
        quantitySpinner.setAdapter(quantityAdapter);


        com.bumptech.glide.Glide.with(productContext).load(product.getImage()).into(productImage);
        productName.setText(product.getTitle());

        //set description
        String description = product.getDescription();
        Context descriptionContext = productDesc.getContext();
        // HTML images in the description load through an HtmlImageGetter bound to the description
        // view.
        ReadMoreHelper.applyReadMore(productDesc, description, 500, true, new HtmlImageGetter(descriptionContext, productDesc));

        // The total starts as the single-unit price, which matches the initial quantity of 1.
        totalPrice = product.getPrice();

        // Price and shipping are shown separately, while the total uses getPrice; the quantity
        // listener multiplies that same getPrice value.
        productPrice.setText(String.format("%s %s", getActivity().getResources().getString(R.string.rs), product.getPriceWithoutShipping()));
        shippingPrice.setText(String.format("%s %s", getActivity().getResources().getString(R.string.rs), product.getShippingPrice()));
        productTotal.setText(String.format("%s %s", getActivity().getResources().getString(R.string.rs), totalPrice));

        // show the MRP if it is greater than selling price
        if (!product.getMrp().isEmpty() && !product.getPrice().isEmpty() && Integer.parseInt(product.getMrp()) > Integer.parseInt(product.getPrice()) && Integer.parseInt(product.getMrp()) > 0 && Integer.parseInt(product.getPrice()) > 0) {
            mrp.setVisibility(View.VISIBLE);
            mrpTitle.setVisibility(View.VISIBLE);
            final StrikethroughSpan span = new StrikethroughSpan();
            mrp.setText(String.format("%s %s", getActivity().getResources().getString(R.string.rs), product.getMrp()), TextView.BufferType.SPANNABLE);
            Spannable mSpannableString = (Spannable) mrp.getText();
            // strike through the whole displayed MRP, currency prefix included
            mSpannableString.setSpan(span, 0, mSpannableString.length(), 33);
        } else {
            mrp.setVisibility(View.GONE);
            mrpTitle.setVisibility(View.GONE);
        }

        quantitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Timber.d("onItemSelected: %s", parent.getSelectedItem());
                // Example: quantity "3" with price "499" gives totalPrice "1497", and the quantity
                // label shows "3".
                selectedQuantity = String.valueOf(parent.getSelectedItem());
                quantityChange.setText(String.valueOf(parent.getSelectedItem()));
                int price = Integer.parseInt(product.getPrice());
                int quantity = Integer.parseInt(String.valueOf(parent.getSelectedItem()));
                totalPrice = String.valueOf(quantity * price);
                productTotal.setText(String.format("%s %s", getActivity().getResources().getString(R.string.rs), totalPrice));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stays null until a size is selected, which never happens if the product lists no
                // sizes.
                selectedSize = String.valueOf(parent.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        colorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedColor = String.valueOf(parent.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The buy click goes to a ClickDispatcher3 built with this fragment and 29.
        buyButton.setOnClickListener(new ClickDispatcher3(this,29));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view inflates from productContext rather than the given inflater, and is not
        // attached to the container, because the fragment manager adds it.
        return LayoutInflater.from(productContext).inflate(R.layout.fragment_product_info, container, false);
    }
}
