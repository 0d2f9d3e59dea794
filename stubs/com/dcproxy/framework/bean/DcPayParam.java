// Stand-in for the game-side framework's pay order (com.dcproxy): the host fills it for a pay.
package com.dcproxy.framework.bean;

public class DcPayParam {
    private final String productId;
    private final String productName;
    private final String productDesc;
    private final double price;
    private final String roleId;
    private final String roleName;
    private final String roleLevel;
    private final String serverId;
    private final String serverName;
    private final String vip;
    private String orderID;

    public DcPayParam(String productId, String productName, String productDesc, double price, String roleId,
                      String roleName, String roleLevel, String serverId, String serverName, String vip) {
        this.productId = productId;
        this.productName = productName;
        this.productDesc = productDesc;
        this.price = price;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.serverId = serverId;
        this.serverName = serverName;
        this.vip = vip;
    }

    public String getProductId() { return productId; }

    public String getProductName() { return productName; }

    public String getProductDesc() { return productDesc; }

    public double getPrice() { return price; }

    public String getRoleId() { return roleId; }

    public String getRoleName() { return roleName; }

    public String getRoleLevel() { return roleLevel; }

    public String getServerId() { return serverId; }

    public String getServerName() { return serverName; }

    public String getVip() { return vip; }

    public String getOrderID() { return orderID; }

    public void setOrderID(String orderID) { this.orderID = orderID; }
}
