package ad.loader;

public interface ErrorListener {

}
