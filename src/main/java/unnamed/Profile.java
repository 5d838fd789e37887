/*
 * Carries a login result in fields whose names do not match what they hold (see below). Some
 * fields can only be written, so readers use isAgeZero, the getters and Address.
 */
package unnamed;

/**
 * A WeChat login result as the login listeners get it: age is the status (0 = success, else an error code),
 * username the message, email/phone/country the access token, union id and open id, address the WeChat
 * profile (sex, avatar, name); active means the user info is already in.
 */
public class Profile {

    /**
     * There is no getter, so the status can only be read through isAgeZero.
     */
    private int age;
    private String username;
    /**
     * There is only a setter, so nothing in this class reads the value back.
     */
    private String email;
    private String phone;
    private String country;
    private boolean active;
    private Address address;

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * For example, setAge(0) makes this true, and setAge(-2) makes it false.
     */
    public boolean isAgeZero() {
        return age == 0;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    /** The WeChat profile: number is the sex, note the avatar URL, unit the nickname. */
    public static class Address {

        /**
         * There is only a setter, so the sex is written and never read through this class.
         */
        private int number;
        private String note;
        private String unit;

        public void setNumber(int number) {
            this.number = number;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
