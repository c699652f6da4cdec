/*
 * A plain holder of seven strings with no parsing or checks. The constructor takes them in field
 * order, so callers must pass id, name, Marathi name, weight, price, status and date in that
 * order.
 */
package model;

/**
 * One entry of the server's price list, every field as the server sends it.
 */
public class PriceItem {

    public String id, name, marathiName, weight, price, activeStatus, createdDate;

    public PriceItem(String id, String name, String marathiName, String weight, String price, String activeStatus, String createdDate) {
        this.id = id;
        this.name = name;
        this.marathiName = marathiName;
        this.weight = weight;
        this.price = price;
        this.activeStatus = activeStatus;
        this.createdDate = createdDate;
    }
}
