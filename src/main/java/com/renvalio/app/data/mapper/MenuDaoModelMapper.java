/*
 * Converts menu data from the API layer into the app's full-menu model. It walks the tree from
 * category to menu items to products, and from each product to its accessories, meal parts and
 * tags; meal parts carry their own accessory lists. Each list method builds a new ArrayList in
 * input order by calling the matching single-item method. None of the list methods checks for
 * null, so every nested list getter must return a list, empty if need be, because a null list
 * throws NullPointerException in the for-each loop. Menu card details go through a separate path
 * with their delivery areas and service type.
 */
package com.renvalio.app.data.mapper;

import com.renvalio.api.data.menu.Category;
import com.renvalio.api.data.menu.MealPart;
import com.renvalio.api.data.menu.MenuItem;
import com.renvalio.api.data.menu.Product;
import com.renvalio.api.data.menu.ProductAccessory;
import com.renvalio.app.net.DeliveryArea;
import com.renvalio.app.net.FullMenuItem;
import com.renvalio.app.net.FullMenuMealPart;
import com.renvalio.app.net.FullMenuProduct;
import com.renvalio.app.net.FullMenuProductAccessory;
import com.renvalio.app.net.FullMenuProductCategory;
import com.renvalio.app.net.MenuCardDetails;
import com.renvalio.app.net.ProductTag;
import com.renvalio.app.net.ServiceType;
import com.renvalio.app.net.SpecialOffer;
import com.renvalio.app.net.model.AdaptedFullMenuItem;
import com.renvalio.utilities.formatting.Strings;

import java.util.ArrayList;
import java.util.List;

public class MenuDaoModelMapper {

    /**
     * Copies city name, postcode and the delivery cost, threshold and turning-point fields. The
     * area must be non-null, which includes the default area that convertMenuCardDetails passes
     * in.
     */
    private DeliveryArea convertDeliveryArea(com.renvalio.api.data.menu.DeliveryArea deliveryArea) {
        DeliveryArea convertedDeliveryArea = new DeliveryArea();
        convertedDeliveryArea.setCityName(deliveryArea.getCityName());
        convertedDeliveryArea.setDeliveryCostAboveThreshold(deliveryArea.getDeliveryCostAboveThreshold());
        convertedDeliveryArea.setDeliveryCostBelowThreshold(deliveryArea.getDeliveryCostBelowThreshold());
        convertedDeliveryArea.setDeliveryThresholdOrderAmount(deliveryArea.getDeliveryThresholdOrderAmount());
        convertedDeliveryArea.setDeliveryTurningPoint(deliveryArea.getDeliveryTurningPoint());
        convertedDeliveryArea.setPostCode(deliveryArea.getPostCode());
        return convertedDeliveryArea;
    }

    private List<DeliveryArea> convertDeliveryAreas(List<com.renvalio.api.data.menu.DeliveryArea> deliveryAreas) {
        List<DeliveryArea> returnList = new ArrayList<>();
        for (com.renvalio.api.data.menu.DeliveryArea apiDeliveryArea : deliveryAreas) {
            returnList.add(convertDeliveryArea(apiDeliveryArea));
        }
        return returnList;
    }

    /**
     * Meal parts reuse convertProductAccessories for both accessory lists, so both lists must be
     * non-null, just as for a product.
     */
    private FullMenuMealPart convertMealPart(MealPart mealPart) {
        FullMenuMealPart convertedMealPart = new FullMenuMealPart();
        convertedMealPart.setProductId(mealPart.getProductId());
        convertedMealPart.setName(mealPart.getName());
        convertedMealPart.setSynonym(mealPart.getSynonym());
        convertedMealPart.setGroupIds(mealPart.getGroupIds());
        convertedMealPart.setOptionalAccessories(convertProductAccessories(mealPart.getOptionalAccessories()));
        convertedMealPart.setRequiredAccessories(convertProductAccessories(mealPart.getRequiredAccessories()));
        convertedMealPart.setIsOffline(mealPart.isOffline());
        return convertedMealPart;
    }

    private List<FullMenuMealPart> convertMealParts(List<MealPart> mealParts) {
        List<FullMenuMealPart> returnList = new ArrayList<>();
        for (MealPart apiMealPart : mealParts) {
            returnList.add(convertMealPart(apiMealPart));
        }
        return returnList;
    }

    /**
     * Builds a plain item. convertMenuItemToAdapted repeats these steps and also counts products.
     */
    private FullMenuItem convertMenuItem(MenuItem apiMenuItem) {
        FullMenuItem item = new FullMenuItem();
        item.setMenuNumber(apiMenuItem.getMenuNumber());
        item.setName(apiMenuItem.getName());
        item.setProducts(convertProducts(apiMenuItem.getProducts()));
        return item;
    }

    private List<FullMenuItem> convertMenuItems(List<MenuItem> menuItems) {
        List<FullMenuItem> returnList = new ArrayList<>();
        for (MenuItem apiMenuItem : menuItems) {
            returnList.add(convertMenuItem(apiMenuItem));
        }
        return returnList;
    }

    /**
     * Each accessory becomes a new object, so the result shares no elements with the API list.
     */
    private List<FullMenuProductAccessory> convertProductAccessories(List<ProductAccessory> productAccessories) {
        List<FullMenuProductAccessory> returnList = new ArrayList<>();
        for (ProductAccessory apiProductAccessory : productAccessories) {
            returnList.add(convertProductAccessory(apiProductAccessory));
        }
        return returnList;
    }

    /**
     * Copies id, name, price and group id into a new FullMenuProductAccessory.
     */
    private FullMenuProductAccessory convertProductAccessory(ProductAccessory productAccessory) {
        FullMenuProductAccessory convertedProductAccessory = new FullMenuProductAccessory();
        convertedProductAccessory.setId(productAccessory.getId());
        convertedProductAccessory.setName(productAccessory.getName());
        convertedProductAccessory.setPrice(productAccessory.getPrice());
        convertedProductAccessory.setGroupId(productAccessory.getGroupId());
        return convertedProductAccessory;
    }

    private ProductTag convertProductTag(com.renvalio.api.data.menu.ProductTag productTag) {
        ProductTag convertedProductTag = new ProductTag();
        convertedProductTag.setValue(productTag.getValue());
        return convertedProductTag;
    }

    private List<ProductTag> convertProductTags(List<com.renvalio.api.data.menu.ProductTag> productTags) {
        List<ProductTag> returnList = new ArrayList<>();
        for (com.renvalio.api.data.menu.ProductTag apiProductTag : productTags) {
            returnList.add(convertProductTag(apiProductTag));
        }
        return returnList;
    }

    private List<FullMenuProduct> convertProducts(List<Product> products) {
        List<FullMenuProduct> returnList = new ArrayList<>();
        for (Product apiProduct : products) {
            returnList.add(convertProduct(apiProduct));
        }
        return returnList;
    }

    /**
     * Maps through the raw value with ServiceType.fromValue rather than by enum name, so the
     * service type passed in must be non-null.
     */
    private ServiceType convertServiceType(com.renvalio.api.data.menu.ServiceType serviceType) {
        return ServiceType.fromValue(serviceType.getValue());
    }

    /**
     * True only when the product has a non-empty synonym and its menu number equals the item's.
     * The item's menu number must be non-null because equals is called on it, while a null product
     * menu number simply gives false.
     */
    private boolean hasSynonymForItem(Product apiProduct, MenuItem apiMenuItem) {
        return !Strings.isNullOrEmpty(apiProduct.getSynonym()) && apiMenuItem.getMenuNumber().equals(apiProduct.getMenuNumber());
    }

    /**
     * The category's offer is converted to the app's SpecialOffer by value, so getOffer must not
     * return null. There is no NO_OFFER fallback here like the one in
     * DaoModelMapper.transformDeal.
     */
    public FullMenuProductCategory convertCategory(Category category) {
        FullMenuProductCategory convertedCategory = new FullMenuProductCategory();
        convertedCategory.setId(category.getId());
        convertedCategory.setName(category.getName());
        convertedCategory.setDescription(category.getDescription());
        convertedCategory.setOffer(SpecialOffer.fromValue(category.getOffer().getValue()));
        convertedCategory.setMenuItems(convertMenuItems(category.getMenuItems()));
        return convertedCategory;
    }

    public MenuCardDetails convertMenuCardDetails(com.renvalio.api.data.menu.MenuCardDetails menuCardDetails) {
        MenuCardDetails convertedMenuCardDetails = new MenuCardDetails();
        convertedMenuCardDetails.setDescription(menuCardDetails.getDescription());
        convertedMenuCardDetails.setDeliveryAreas(convertDeliveryAreas(menuCardDetails.getDeliveryAreas()));
        // The default area is converted separately from the list, so it is always a new object
        // distinct from any entry in the converted list.
        convertedMenuCardDetails.setDefaultDeliveryArea(convertDeliveryArea(menuCardDetails.getDefaultDeliveryArea()));

        convertedMenuCardDetails.setMenuCardId(menuCardDetails.getMenuCardId());
        convertedMenuCardDetails.setServiceType(convertServiceType(menuCardDetails.getServiceType()));
        convertedMenuCardDetails.setType(menuCardDetails.getType());
        convertedMenuCardDetails.setRestaurantId(menuCardDetails.getRestaurantId());
        convertedMenuCardDetails.setWorkingTime(menuCardDetails.getWorkingTime());
        convertedMenuCardDetails.setDeliveryTimeInfo(menuCardDetails.getDeliveryTimeInfo());
        convertedMenuCardDetails.setIsBrandedDelivery(menuCardDetails.isBrandedDelivery());
        return convertedMenuCardDetails;
    }

    /**
     * Converts the item like convertMenuItem and adds one to mNumProducts for each product that
     * has a synonym for this item, starting from whatever count the new AdaptedFullMenuItem was
     * built with.
     */
    public AdaptedFullMenuItem convertMenuItemToAdapted(MenuItem apiMenuItem) {
        AdaptedFullMenuItem item = new AdaptedFullMenuItem();
        item.setMenuNumber(apiMenuItem.getMenuNumber());
        item.setName(apiMenuItem.getName());
        item.setProducts(convertProducts(apiMenuItem.getProducts()));

        // Example: three products, two with a non-empty synonym and the item's menu number and one
        // with no synonym, add 2 to the count.
        for (Product apiProduct : apiMenuItem.getProducts()) {
            if (hasSynonymForItem(apiProduct, apiMenuItem)) {
                item.mNumProducts++;
            }
        }

        return item;
    }

    /**
     * Converts one product with all its nested lists. Unlike a category's offer, the offer is
     * copied as returned and not mapped through SpecialOffer.
     */
    public FullMenuProduct convertProduct(Product product) {
        FullMenuProduct convertedProduct = new FullMenuProduct();
        convertedProduct.setProductId(product.getProductId());
        convertedProduct.setPrice(product.getPrice());
        convertedProduct.setName(product.getName());
        convertedProduct.setDescription(product.getDescription());
        convertedProduct.setSynonym(product.getSynonym());
        convertedProduct.setProductTypeId(product.getProductTypeId());
        convertedProduct.setRequireOtherProducts(product.isRequireOtherProducts());
        convertedProduct.setMenuNumber(product.getMenuNumber());
        convertedProduct.setOffer(product.getOffer());
        convertedProduct.setOptionalAccessories(convertProductAccessories(product.getOptionalAccessories()));
        convertedProduct.setRequiredAccessories(convertProductAccessories(product.getRequiredAccessories()));
        convertedProduct.setMealParts(convertMealParts(product.getMealParts()));
        // Tags are read with getProductTags and stored with setTags. Like the accessory and
        // meal-part lists, this list must be non-null.
        convertedProduct.setTags(convertProductTags(product.getProductTags()));
        convertedProduct.setPreviouslyOrdered(product.isPreviouslyOrdered());
        convertedProduct.setIsFavourite(product.isFavourite());
        convertedProduct.setIsOffline(product.isOffline());
        return convertedProduct;
    }

}
