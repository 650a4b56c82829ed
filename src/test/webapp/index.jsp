<%@ taglib prefix="cj" uri="urn:com.cj.image" %>
<cj:imagebox src="cat.png" title="Cat" color="red" width="200px" height="150px">A cat</cj:imagebox>
<cj:imagebox src="dog.png"/>
