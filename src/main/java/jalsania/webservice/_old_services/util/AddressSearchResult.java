package jalsania.webservice._old_services.util;

// For searching address
public class AddressSearchResult
{
}
